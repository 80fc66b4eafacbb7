/*
 * Supplies SeeMeEntityToSeeMeMapper instances for Dagger. The mapper takes a
 * CategoryEntityToCategoryMapper, which this factory fetches from its provider on each get() and
 * forwards to newInstance.
 */
package com.calvitec.link.main.features.seeme.mapper;

import com.calvitec.link.main.features.category.mapper.CategoryEntityToCategoryMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeMeEntityToSeeMeMapper_Factory implements Factory<SeeMeEntityToSeeMeMapper> {
    /**
     * Held as a provider rather than a mapper so each get() obtains the category mapper at that
     * moment; whether it is the same object every time depends on the provider's binding.
     */
    private final Provider<CategoryEntityToCategoryMapper> categoryEntityToCategoryMapperProvider;

    public SeeMeEntityToSeeMeMapper_Factory(
            Provider<CategoryEntityToCategoryMapper> categoryEntityToCategoryMapperProvider) {
        this.categoryEntityToCategoryMapperProvider = categoryEntityToCategoryMapperProvider;
    }

    @Override
    public SeeMeEntityToSeeMeMapper get() {
        return newInstance(categoryEntityToCategoryMapperProvider.get());
    }

    public static SeeMeEntityToSeeMeMapper_Factory create(
            Provider<CategoryEntityToCategoryMapper> categoryEntityToCategoryMapperProvider) {
        return new SeeMeEntityToSeeMeMapper_Factory(categoryEntityToCategoryMapperProvider);
    }

    public static SeeMeEntityToSeeMeMapper newInstance(
            CategoryEntityToCategoryMapper categoryEntityToCategoryMapper) {
        return new SeeMeEntityToSeeMeMapper(categoryEntityToCategoryMapper);
    }
}
