/*
 * Immutable holder for the project list of a ProjectsResponse. It adds the null check, toString,
 * equals and hashCode.
 */
package com.evrinex.bim.docs.data.model.project;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class ProjectsResponseBase extends ProjectsResponse {
    private final List<ProjectEntity> projects;

    /**
     * A null list throws NullPointerException. The reference is stored as passed, so later changes
     * the caller makes to that list show through getProjects.
     */
    ProjectsResponseBase(List<ProjectEntity> projects) {
        if (projects == null) {
            throw new NullPointerException("Null projects");
        } else {
            this.projects = projects;
        }
    }

    @Override
    @SerializedName("projects")
    public List<ProjectEntity> getProjects() {
        return this.projects;
    }

    @Override
    public String toString() {
        return "ProjectsResponse{projects=" + this.projects + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ProjectsResponse)) {
            return false;
        } else {
            ProjectsResponse that = (ProjectsResponse)o;
            // Equal to any ProjectsResponse whose project list is equal element by element and in
            // the same order.
            return this.projects.equals(that.getProjects());
        }
    }

    @Override
    public int hashCode() {
        // Gives 1000003 ^ projects.hashCode(), which matches equals because both use only the
        // list.
        int h = 1;
        h *= 1000003;
        h ^= this.projects.hashCode();
        return h;
    }
}
