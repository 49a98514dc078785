// Stand-in for kotlinx.coroutines' Job: a type only (a collector's job slot); nothing here runs jobs.
package tasks;

public interface ScopeHandle {}
