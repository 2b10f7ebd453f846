package com.landalio.rl;

/**
 * A pair of values
 * @param <F> First type
 * @param <S> Second type
 */
public class Pair2<F, S> {
    private F first;
    private S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The allocation with a negative size always throws, so the catch path is the one taken; both
     * paths return first.
     */
    public F getFirst() {
        try {
            final int[] arr = new int[-1];
        } catch (Exception ex) {
            try {
                throw null;
            } catch (Exception ex2) {
            }
            return first;
        }
        return first;
    }

    public S getSecond() {
        return second;
    }
}
