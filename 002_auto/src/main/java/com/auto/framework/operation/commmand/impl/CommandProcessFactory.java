package com.auto.framework.operation.commmand.impl;

import java.io.File;
import java.io.IOException;

/**
 * Creates a process on the OS
 */
interface CommandProcessFactory {
    /**
     * Starts the process right away and tags it with the given id; failure to launch surfaces as
     * IOException.
     */
    CommandProcess createAndExec(String[] commands, File workingDirectory, String[] environment, String id) throws IOException;
}
