// Stand-in for the Anchors start-up task library: Project, a named group of tasks that start once the project's own dependencies are done.
package com.common.anchors;

import java.util.HashMap;
import java.util.Map;

public class Project extends Task {
    private Project(String id) {
        super(id);
    }

    /** The project itself has no work: finishing it releases its tasks. */
    @Override
    protected void run(String name) {
    }

    public static class Builder {
        private final Project mProject;
        private final TaskFactory mFactory;

        public Builder(String projectName, TaskFactory taskFactory) {
            mProject = new Project(projectName);
            mFactory = taskFactory;
        }

        public Builder add(String taskName) {
            mFactory.getTask(taskName).dependOn(mProject);
            return this;
        }

        public Project build() {
            return mProject;
        }
    }

    /** Makes each named task once, through its TaskCreator. */
    public abstract static class TaskFactory {
        private final Map<String, Task> mTasks = new HashMap<>();
        private final TaskCreator mCreator;

        public TaskFactory(TaskCreator creator) {
            mCreator = creator;
        }

        public synchronized Task getTask(String taskName) {
            Task task = mTasks.get(taskName);
            if (task == null) {
                task = mCreator.createTask(taskName);
                mTasks.put(taskName, task);
            }
            return task;
        }
    }
}
