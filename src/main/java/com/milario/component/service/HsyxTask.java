/*
 * Registers the main-process startup work. A project holding the UI-state and user-info tasks,
 * which HsyxTaskFactory builds from their names, is made to depend on an empty start task.
 * AnchorsManager then starts that task with debugging off. The public and private process hooks do
 * nothing.
 */
package com.milario.component.service;

import com.common.anchors.AnchorsManager;
import com.common.anchors.Project;

public class HsyxTask {
    public static final String Project = "PROJECT_1";
    public static final String UiStatusTask = "UiStatusTask";
    public static final String UserTask = "UserTask";
    public static final String ServiceTask = "ServiceTask";
    public static final String ThirdTask = "ThirdTask";
    public static final String UI_THREAD_TASK = "UI_THREAD_TASK";

    public void initOnMainProcess() {
        HsyxTaskFactory hsyxTaskFactory = new HsyxTaskFactory();
        Project project1 = new Project.Builder(Project, hsyxTaskFactory)
                .add(UiStatusTask)
                .add(UserTask)
                .build();


        HsyxTaskFactory.StartTask startTask = new HsyxTaskFactory.StartTask();
        project1.dependOn(startTask);

        AnchorsManager.getInstance().debuggable(false).start(startTask);
    }

    public void initOnPublicProcess() {
    }

    public void initOnPrivateProcess() {
    }
}
