/*
 * Adds no members; its constructor only calls CommandProcessImpl's no-argument constructor.
 */
package com.auto.framework.operation.commmand.impl;

import java.io.IOException;

class NoTrackingCommandProcess extends CommandProcessImpl {

    public NoTrackingCommandProcess() throws IOException {
        super();
    }

}
