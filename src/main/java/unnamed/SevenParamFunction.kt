/*
 * Function type with seven contravariant parameters and a covariant result R, declaring no invoke.
 */
package unnamed

public interface SevenParamFunction<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : Function<R>
