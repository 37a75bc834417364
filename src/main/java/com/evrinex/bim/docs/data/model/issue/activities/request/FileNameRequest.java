package com.evrinex.bim.docs.data.model.issue.activities.request;

/**
 * A request body holding a file name.
 */
public class FileNameRequest {

    /**
     * Serialised under the snake_case key "file_name".
     */
    @com.google.gson.annotations.SerializedName(value = "file_name")
    public String fileName;

    /**
     * Constructs a new {@link FileNameRequest}
     *
     * @param fileName the name of the file
     */
    public FileNameRequest(String fileName) {
        this.fileName = fileName;
    }
}
