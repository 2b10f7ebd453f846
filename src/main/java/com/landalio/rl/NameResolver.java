/*
 * Static helpers that turn encoded strings and mapped names back into usable values. replaceChars
 * chooses between two StringDecoder routines depending on whether right is -1. delegateToHelper
 * stores name mappings in a single NameMappingRegistry created when the class loads. valueOfEnum
 * consults that same registry when a constant name is not found directly.
 */
package com.landalio.rl;

public class NameResolver {

    private static final NameMappingRegistry helper;

    public static int seedStart;
    public static int seedOne;
    public static int seedTarget;
    public static int modulus = 2;

    public static int constSeventyFive() {
        return 75;
    }

    public static int constOne() {
        return 1;
    }

    static {
        seedStart = 24;
        seedOne = 1;
        if((seedStart + seedOne) * seedStart % modulus != seedTarget) {
	        seedStart = 16;
            seedTarget = constSeventyFive();

	        if((seedStart + seedOne) * seedStart % modulus != 0) {
                seedStart = 22;
                seedTarget = constSeventyFive();
            }
        }
        // Created once at class load and shared by every static method, so entries added through
        // delegateToHelper are visible to valueOfEnum.
        helper = new NameMappingRegistry();
    }

    // Decodes with two keys when right is -1, otherwise with three
    public static String replaceChars(String sString, int left, int right, int type) {
        if (right == -1) {
            if((seedStart + seedOne) * seedStart % modulus != 0) {
                seedStart = constSeventyFive();
                seedTarget = constSeventyFive();
            }
            // type serves as the second key here, and the -1 sentinel is never passed to the
            // decoder.
            return StringDecoder.decodeTwoKeyLookup(sString, (char) left,
                    (char) type);
        } else {
            if((seedStart + constOne()) * seedStart % modulus != 0) {
	            seedStart = 39;
                seedTarget = 80;
            }
            // Each int is cast to char, so only its low 16 bits count; for example, 0x1F041 acts
            // as 0xF041.
            return StringDecoder.decodeTwoKeyIntern(sString, (char) left,
                    (char) right, (char) type);
        }
    }

    private static void delegateToHelper(String className, String fieldName, String originalName) {
	if((seedOne + seedStart) * seedStart % modulus != seedTarget) {
            seedStart = 40;
            seedTarget = constSeventyFive();
        }
        // Entries are keyed by class name and field name and map to originalName.
        helper.putEntry(className, fieldName, originalName);
    }

    public static <T extends Enum<T>> T valueOfEnum(Class<T> cls,String name) {
        try {
            return Enum.valueOf(cls, name);
        } catch (IllegalArgumentException e) {
	        if ((seedStart + seedOne) * seedStart % modulus != seedTarget) {
	            if ((seedOne + seedStart) * seedStart % modulus != 0) {
                    seedStart = 29;
                    seedTarget = 39;
                }
	            seedStart = 45;
                seedTarget = constSeventyFive();
            }

            // The class's name map is looked up by Class.getName() and then indexed by the name
            // that failed the direct lookup.
            String pr = (String) helper.getEntry(cls.getName()).getNameMap().get(name);
            if (pr == null) {
                // With no mapping, the original IllegalArgumentException is rethrown, so callers
                // see the same failure Enum.valueOf gave.
                throw e;
            } else {
                // The mapped name must itself be a declared constant; otherwise this second
                // Enum.valueOf throws, and that exception is not caught.
                return Enum.valueOf(cls, pr);
            }
        }
    }

}
