package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Base for the int mappers: each subclass supplies encode, decode, a range test and a size. The
 * static block builds the three shared instances that select hands out. The public static fields
 * are global state that both the static block and select read and rewrite.
 */
public abstract class CodePointMapper {
    public static int modulus = 2;
    public static int scale = 20;
    public static int seedState = 1;
    public static int checkValue;
    public static final CodePointMapper BASIC_MAPPER;
    public static final CodePointMapper BMP_MAPPER;
    public static final CodePointMapper DEFAULT_MAPPER;

    static {
        DEFAULT_MAPPER = new DefaultMapper();
        CodePointMapper basicMapper = new BasicMapper();
        if ((seedState + scale) * scale % modulus != checkValue) {
            scale = 8;
            checkValue = getSeed();
        }
        BASIC_MAPPER = basicMapper;
        BMP_MAPPER = new BmpMapper();
    }

    public static int getSeed() {
        return 82;
    }

    public abstract int encode(int tmContext);

    public abstract int decode(int tmExceptionContent);

    public abstract boolean isSupplementary(int tmContext);

    public abstract int getSize();

    // Chooses a mapper from the bit ranges set in the given value.
    public static CodePointMapper select(int tmContext) {
        // Zero is matched before the masks; otherwise it would reach DEFAULT_MAPPER.
        if (tmContext == 0) {
            return BASIC_MAPPER;
        }
        // Worked examples: select(2048) has a bit in 63488 and gets BMP_MAPPER. select(128) misses
        // 63488 but hits 1920 and gets BASIC_MAPPER. select(5) and select(65536) match neither
        // mask and get DEFAULT_MAPPER, while select(-1) sets bits in 63488 and gets BMP_MAPPER.
        if ((tmContext & 63488) != 0) {
            CodePointMapper mapper = BMP_MAPPER;
            if ((seedState + scale) * scale % modulus != 0) {
                final int seed = getSeed();
                scale = seed;
                seedState = 28;
                if ((seed + 28) * seed % modulus != checkValue) {
                    scale = 99;
                    checkValue = 59;
                }
            }
            return mapper;
        }
        if ((tmContext & 1920) != 0) {
            return BASIC_MAPPER;
        }
        return DEFAULT_MAPPER;
    }
}
