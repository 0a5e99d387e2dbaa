package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around-closure of a woven click listener: holds the click body's arguments in {@link #values}
 * (handler, view, join point) and runs the body when the linked join point proceeds.
 */
public abstract class Closure extends AroundClosure {
    protected final Object[] values;

    public Closure(Object[] values) {
        super(values);
        this.values = values;
    }

    /** Links this closure to the join point that is the last of its values and returns that join point. */
    public ProceedingJoinPoint linkClosure(int flags) {
        return linkClosureAndJoinPoint(flags);
    }
}
