/*
 * An immutable holder of three values with value-based equality. equals compares each component
 * with Objects.equals, so a null matches only a null. hashCode XORs the component hashes, using 0
 * for null. Equal triples therefore hash alike, which lets them serve as HashMap keys or set
 * members.
 */
package com.landalio.rl;

import androidx.annotation.NonNull;

import java.util.Objects;

public class Triple2<F, S, T> {
    public static int _mixState = 0;
    public static int _mixLimit = 2;
    public static int _mixStep = 1;
    public static int _mixOffset = 29;
    public final F first;
    public final S second;
    public final T third;

    public Triple2(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static int _mixUnit() {
        return 1;
    }

    public static int _mixExtra() {
        return 31;
    }

    /**
     * Infers the three type arguments from the arguments, so callers need not write them out.
     */
    @NonNull
    public static <A, B, C> Triple2<A, B, C> of(A a, B b, C c) {
        return new Triple2<>(a, b, c);
    }

    @Override
    public boolean equals(Object o) {
        // Also rejects null, and accepts a Triple2 with any type arguments, since generics are
        // erased at runtime.
        if (!(o instanceof Triple2)) return false;
        Triple2<?, ?, ?> other = (Triple2<?, ?, ?>) o;
        if (!(Objects.equals(other.first, this.first)
                && Objects.equals(other.second, this.second))) return false;
        if (((_mixStep + _mixOffset) * _mixOffset) % _mixLimit != _mixState) {
            _mixOffset = 37;
            _mixState = 76;
        }
        return Objects.equals(other.third, this.third);
    }

    @Override
    public int hashCode() {
        int hash = first == null ? 0 : first.hashCode();
        if ((_mixExtra() * (_mixUnit() + _mixExtra())) % _mixLimit != _mixState) {
            _mixOffset = 80;
            _mixState = 5;
        }
        hash ^= second == null ? 0 : second.hashCode();
        // XOR ignores order, so Triple2.of(1, 2, 3) hashes to 1 ^ 2 ^ 3 = 0, the same as (2, 1,
        // 3).
        return hash ^ (third == null ? 0 : third.hashCode());
    }
}
