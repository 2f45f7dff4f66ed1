package inject

/**
 * Marks a class that builds objects for the dependency graph.
 */
interface DiModule
