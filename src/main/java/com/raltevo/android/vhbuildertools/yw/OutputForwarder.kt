package com.raltevo.android.vhbuildertools.yw

import com.raltevo.android.vhbuildertools.tx.ChannelScope
import com.raltevo.android.vhbuildertools.tx.ChannelScopeImpl
import com.raltevo.android.vhbuildertools.tx.OutputChannel

/**
 * Builds a suspending block that transfers the scope's input channel into [output].
 */
fun outputForwarder(output: OutputChannel): suspend ChannelScope.() -> Unit = {
    StreamPump.transfer(output, (this as ChannelScopeImpl)._input)
}
