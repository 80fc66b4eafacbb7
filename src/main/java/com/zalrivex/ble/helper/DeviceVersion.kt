/*
 * Parses a version string made of three numbers and an optional "+" or "~" suffix into x, y, z and
 * a release type, all during construction. description() and xyz() rebuild text from those fields.
 * equals compares the numeric text and the type, and hashCode hashes description(), which is built
 * from the same two parts, so equal versions hash alike. lessThan orders versions by type first
 * and by number second.
 */
package com.zalrivex.ble.helper

class DeviceVersion(
    version: String
) {

    /**
     * init always assigns these a number, either the parsed value or -1, so they are null only if
     * outside code sets them to null.
     */
    var x: Int? = null
    var y: Int? = null
    var z: Int? = null
    /**
     * Stays Production when "~" is followed by text that starts with neither "rc" nor "beta", e.g.
     * "1.2.3~alpha".
     */
    var type: VersionType = VersionType.Production

    sealed class VersionType {
        object Production : VersionType()
        class Development(val v: String) : VersionType()
        class Beta(val v: Int) : VersionType()
        class Rc(val v: Int) : VersionType()
    }

    init {
        // Groups 1 to 3 are the numbers, 4 is "+", "~" or empty, and 5 is the rest. For
        // "1.2.3~rc4" they are 1, 2, 3, "~" and "rc4", while "2.0.*+abc" has patch "*" and gives
        // Development("abc").
        val regex = "^(\\d+).(\\d+).(\\*|\\d+)(\\+|~|)(.*|)$".toRegex()
        regex.matchEntire(version)?.groupValues.run {
            // Input that does not match leaves x, y and z at -1 and the type Production; a "*"
            // patch leaves z at -1.
            x = this?.get(1)?.toInt() ?: -1
            // toInt throws NumberFormatException when the digits don't fit in an Int, so a huge
            // major or minor fails construction, while an oversized patch becomes -1 through
            // toIntOrNull.
            y = this?.get(2)?.toInt() ?: -1
            z = this?.get(3)?.toIntOrNull() ?: -1

            // Text after the digits with no "+" or "~", as in "1.2.3foo", takes the else branch
            // and is dropped.
            when (this?.get(4) ?: "") {
                "+" -> {
                    type = VersionType.Development(this?.get(5) ?: "")
                }
                "~" -> {
                    this?.get(5)?.let {
                        when {
                            it.startsWith("rc") ->  {
                                // split cuts at every "rc": "rc5" gives ["", "5"] and Rc(5), a
                                // bare "rc" gives ["", ""] and Rc(0), and "rcrc1" gives three
                                // parts and Rc(0).
                                val split = it.split("rc")
                                if (split.size == 2) {
                                    type = VersionType.Rc(split[1].toIntOrNull() ?: 0)
                                } else {
                                    type = VersionType.Rc(0)
                                }
                            }
                            it.startsWith("beta") -> {
                                // Splits the same way as rc, so "beta2" becomes Beta(2) and "beta"
                                // or "betax" becomes Beta(0).
                                val split = it.split("beta")
                                if (split.size == 2) {
                                    type = VersionType.Beta(split[1].toIntOrNull() ?: 0)
                                } else {
                                    type = VersionType.Beta(0)
                                }
                            }
                        }
                    }
                }
                else -> {
                    type = VersionType.Production
                }
            }
        }
    }

    /**
     * Rebuilds the text from the parsed parts, so "1.2.3~rc04" comes back as "1.2.3~rc4".
     */
    fun description(): String {
        return when (type) {
            is VersionType.Production -> xyz()
            is VersionType.Beta -> xyz() + "~beta" + (type as VersionType.Beta).v
            is VersionType.Rc -> xyz() + "~rc" + (type as VersionType.Rc).v
            is VersionType.Development -> xyz() + "+" + (type as VersionType.Development).v
        }
    }

    /**
     * A "*" patch alone still prints as -1, so "2.0.*" yields "2.0.-1".
     */
    fun xyz(): String {
        // An unparsed version has no numeric part
        return if (x == -1 && y == -1 && z == -1) "" else "$x.$y.$z"
    }


    override fun equals(other: Any?): Boolean {
        other?.let {
            return other is DeviceVersion && xyz() == other.xyz() && type.isEqual(other.type)
        }
        return false
    }

    override fun hashCode(): Int {
        return description().hashCode()
    }

    /**
     * Development compares its text with string equality, and Beta and Rc compare their numbers.
     */
    fun VersionType.isEqual(other: VersionType): Boolean {
        if (this is VersionType.Production && other is VersionType.Production) {
            return true
        } else if (this is VersionType.Development && other is VersionType.Development) {
            return v == other.v
        } else if (this is VersionType.Beta && other is VersionType.Beta) {
            return v == other.v
        } else if (this is VersionType.Rc && other is VersionType.Rc) {
            return v == other.v
        } else {
            return false
        }
    }

    /**
     * When types differ the result depends on type alone, whatever the numbers: Beta < Rc <
     * Production and Development < Production. Development is neither less nor greater than Beta
     * or Rc. Within one type, x, y and z are compared as numbers, and the suffix only breaks
     * a tie.
     */
    infix fun lessThan(rhs: DeviceVersion): Boolean {

        when (type) {
            is VersionType.Production -> {
                when (rhs.type) {
                    is VersionType.Production -> {
                        // compareValuesBy compares x, then y, then z, and stops at the first
                        // difference. If this is not smaller, control falls through to the final
                        // false.
                        if (compareValuesBy(this, rhs, { it.x }, { it.y }, { it.z }) < 0) return true
                    }
                    is VersionType.Beta, is VersionType.Rc, is VersionType.Development -> return false
                }
            }
            is VersionType.Rc -> {
                when (rhs.type) {
                    is VersionType.Production -> return true // rc are always before release
                    is VersionType.Beta -> return false
                    is VersionType.Rc -> {
                        val rhsV = rhs.xyz()
                        val lhsV = xyz()
                        val rcV = (type as VersionType.Rc).v
                        val rhsRcV = (rhs.type as VersionType.Rc).v

                        // The tie test uses the xyz text, so only the rc numbers decide between
                        // "1.2.3~rc1" and "1.2.3~rc2", which gives true.
                        if (rhsV == lhsV) {
                            if (rcV < rhsRcV) return true
                        } else {
                            if (compareValuesBy(this, rhs, { it.x }, { it.y }, { it.z }) < 0) return true
                        }
                    }
                    is VersionType.Development -> return false
                }
            }
            is VersionType.Beta -> {
                when (rhs.type) {
                    is VersionType.Production -> return true
                    is VersionType.Beta -> {
                        val rhsV = rhs.xyz()
                        val lhsV = xyz()
                        val betaV = (type as VersionType.Beta).v
                        val rhsBetaV = (rhs.type as VersionType.Beta).v

                        if (rhsV == lhsV) {
                            if (betaV < rhsBetaV) return true
                        } else {
                            if (compareValuesBy(this, rhs, { it.x }, { it.y }, { it.z }) < 0) return true
                        }
                    }
                    is VersionType.Rc -> return true
                    is VersionType.Development -> return false
                }
            }
            is VersionType.Development -> {
                when (rhs.type) {
                    is VersionType.Production -> return true
                    is VersionType.Beta, is VersionType.Rc -> return false
                    is VersionType.Development -> {
                        val rhsV = rhs.xyz()
                        val lhsV = xyz()
                        val devV = (type as VersionType.Development).v
                        val rhsDevV = (rhs.type as VersionType.Development).v

                        if (rhsV == lhsV) {
                            // The suffixes compare as text, not numbers: "1.0.0+10" lessThan
                            // "1.0.0+9" is true because "1" sorts before "9".
                            if (devV.compareTo(rhsDevV) < 0) return true
                        } else {
                            if (compareValuesBy(this, rhs, { it.x }, { it.y }, { it.z }) < 0) return true
                        }
                    }
                }
            }
        }

        // Every pair not already found smaller ends here, including equal versions.
        return false
    }
}
