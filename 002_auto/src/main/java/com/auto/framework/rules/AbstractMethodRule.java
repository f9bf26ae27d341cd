/*
 * JUnit method rule that passes each test method and its instance to a subclass hook when the rule
 * is applied, then runs the test unchanged.
 */
package com.auto.framework.rules;

import org.junit.rules.MethodRule;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.Statement;

public abstract class AbstractMethodRule implements MethodRule {

    // Reads the test's properties up front and leaves the statement unchanged.
    @Override
    public final Statement apply(final Statement base,
                                 final FrameworkMethod method, final Object target) {

        extractTestProperties(method, target);

        return base;
    }

    /**
     * Any exception thrown here escapes apply, so the base statement is never returned.
     */
    protected abstract void extractTestProperties(FrameworkMethod method, Object target);
}
