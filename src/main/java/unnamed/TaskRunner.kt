/*
 * Pairs an integer kind with a RunnerLambda, both fixed at construction.
 */
package unnamed

class TaskRunner(val kind: Int, val block: RunnerLambda)
