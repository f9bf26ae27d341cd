package com.auto.example.framework;

import com.auto.framework.logger.LoggerUtils;
import com.auto.framework.rules.AbstractMethodRule;

import org.junit.Rule;
import org.junit.runners.model.FrameworkMethod;

/**
 * The shared test setup: every test first writes its class and method name to the framework log.
 */
public abstract class ExampleTestCase {

	/**
	 * One static logger shared by every subclass.
	 */
	protected static LoggerUtils log = new LoggerUtils();

	@Rule
	public AbstractMethodRule testPropertiesRule = new AbstractMethodRule() {

		@Override
		protected void extractTestProperties(FrameworkMethod method, Object target) {
			log.info("running test: " + target.getClass().getName() + "." + method.getName());
		}
	};
}
