/*
 * Organization tree: a title and description, one ChairMan, and Department entries that each hold
 * a list of PeopleEntity members. The ids are primitive ints, so each reads 0 when never set.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class OrgMemberEntity implements Serializable {

    public String desc;
    public String title;

    public ChairMan chairman;
    public List<Department> department;

    public int branchId;

    public static class ChairMan implements Serializable {
        public String avatar;
        public String name;
        public int uid;
    }

    public static class PeopleEntity implements Serializable {
        public String avatar;
        public String nickname;
        public int pepId;
    }

    public static class Department implements Serializable {
        public int departmentId;
        public String name;

        public List<PeopleEntity> people;
    }
}
