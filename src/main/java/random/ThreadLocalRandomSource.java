/*
 * Kotlin Random backed by ThreadLocalRandom, so each thread draws from its own generator. getImpl
 * hands the base class the current thread's instance; the bounded overrides call ThreadLocalRandom
 * directly, which throws IllegalArgumentException when origin is not below bound or a lone bound
 * is not positive.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.jetbrains.annotations.NotNull;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
  @Override
  @NotNull
  public Random getImpl() {
    ThreadLocalRandom current = ThreadLocalRandom.current();
    Intrinsics.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
    return current;
  }

  @Override
  public double nextDouble(double bound) {
    return ThreadLocalRandom.current().nextDouble(bound);
  }

  @Override
  public int nextInt(int origin, int bound) {
    return ThreadLocalRandom.current().nextInt(origin, bound);
  }

  @Override
  public long nextLong(long bound) {
    return ThreadLocalRandom.current().nextLong(bound);
  }

  @Override
  public long nextLong(long origin, long bound) {
    return ThreadLocalRandom.current().nextLong(origin, bound);
  }
}
