package app.util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import x6.j_2;

public final class RandomProvider extends z6.a_2 {
    @Override
    public final int c(int origin, int bound) {
        // origin is inclusive and bound exclusive. It throws IllegalArgumentException when origin
        // >= bound.
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    @Override
    public final Random d() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        j_2.d(current, "current(...)");
        return current;
    }
}
