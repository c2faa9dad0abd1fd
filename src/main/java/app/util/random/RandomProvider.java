/*
 * Adapts the current thread's ThreadLocalRandom to Kotlin's Random, so each thread draws from its
 * own generator without shared state.
 */
package app.util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

public final class RandomProvider extends kotlin.random.Random {
    @Override
    public final int nextInt(int origin, int bound) {
        // Draws from origin inclusive to bound exclusive; ThreadLocalRandom throws
        // IllegalArgumentException when origin is not below bound.
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }

    @Override
    public int nextBits(int bitCount) {
        // The upper bitCount bits of one nextInt() of the thread's generator (0 when bitCount is 0).
        return (getImpl().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
