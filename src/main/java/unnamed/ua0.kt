package unnamed

import java.util.concurrent.Executor

fun interface ua0 : Executor
