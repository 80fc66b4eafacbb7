/*
 * Exposes a DirectoryContentEntityToDirectoryContentMapper under the general Mapper type from
 * DirectoryContentEntity to DirectoryContent by passing it through TracksModule. get() resolves
 * the concrete mapper, and the static method hands it to the module. Anything injecting the Mapper
 * interface therefore receives whatever the module returns for that mapper. A null from the module
 * raises a NullPointerException instead.
 */
package com.calvitec.link.main.di.features.tracks;

import com.calvitec.link.main.features.track.entity.DirectoryContentEntity;
import com.calvitec.link.main.features.track.mapper.DirectoryContentEntityToDirectoryContentMapper;
import com.calvitec.link.main.features.track.model.DirectoryContent;
import com.zalrivex.harmony.kotlin.core.repository.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TracksModule_ProvidesDirectoryContentEntityToDirectoryContentMapperFactory implements Factory<Mapper<DirectoryContentEntity, DirectoryContent>> {
    private final TracksModule module;

    /**
     * Supplies the concrete mapper, which is read on each get() call rather than held by this
     * factory.
     */
    private final Provider<DirectoryContentEntityToDirectoryContentMapper> mapperProvider;

    public TracksModule_ProvidesDirectoryContentEntityToDirectoryContentMapperFactory(
            TracksModule module,
            Provider<DirectoryContentEntityToDirectoryContentMapper> mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Mapper<DirectoryContentEntity, DirectoryContent> get() {
        return providesDirectoryContentEntityToDirectoryContentMapper(module, mapperProvider.get());
    }

    public static TracksModule_ProvidesDirectoryContentEntityToDirectoryContentMapperFactory create(
            TracksModule module,
            Provider<DirectoryContentEntityToDirectoryContentMapper> mapperProvider) {
        return new TracksModule_ProvidesDirectoryContentEntityToDirectoryContentMapperFactory(module, mapperProvider);
    }

    public static Mapper<DirectoryContentEntity, DirectoryContent> providesDirectoryContentEntityToDirectoryContentMapper(
            TracksModule instance, DirectoryContentEntityToDirectoryContentMapper mapper) {
        // The module method decides which Mapper is returned for the given concrete one; this line
        // adds only the null check.
        return Preconditions.checkNotNull(instance.providesDirectoryContentEntityToDirectoryContentMapper(mapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
