// Stand-in for the Anchors start-up task library: TaskCreator, makes the task for a name.
package com.common.anchors;

public interface TaskCreator {
    Task createTask(String taskName);
}
