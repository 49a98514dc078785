/*
 * Marks a Flow as shared, adding no members of its own.
 */
package flow;

public interface SharedFlow extends Flow {}
