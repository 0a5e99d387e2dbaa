package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;

/** The aspect of the woven click listeners: runs the click body linked to the join point. */
public final class AspectManager {
    private static final AspectManager INSTANCE = new AspectManager();

    public static AspectManager getInstance() {
        return INSTANCE;
    }

    public void dispatch(ProceedingJoinPoint point) {
        try {
            point.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
