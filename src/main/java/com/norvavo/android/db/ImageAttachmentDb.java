/*
 * Defines the IMAGES table, which holds screenshot, overlay and merged image paths, an upload URL
 * and a type for each issue's image attachments.
 */
package com.norvavo.android.db;

public class ImageAttachmentDb {

    public interface Contract {

        String IMAGES = "IMAGES";
        String TABLE_NAME = IMAGES;
        String COLUMN_ISSUE_ID = "issue_id";
        /**
         * The constant names differ from the stored column names: COLUMN_IMAGE_NAME is
         * screenshot_path and COLUMN_IMAGE_PATH is overlay_path.
         */
        String COLUMN_IMAGE_NAME = "screenshot_path";
        String COLUMN_IMAGE_PATH = "overlay_path";
        String COLUMN_MERGED_PATH = "merged_path";
        String COLUMN_UPLOAD_URL = "upload_url";
        String COLUMN_IMAGE_TYPE = "type";

        /**
         * No primary key is declared, so Dao selects SQLite's rowid to identify rows.
         */
        String
                SQL_CREATE_TABLE =
                "CREATE TABLE "
                        + TABLE_NAME
                        + " ("
                        + COLUMN_ISSUE_ID + " TEXT, "
                        + COLUMN_IMAGE_NAME + " TEXT, "
                        + COLUMN_IMAGE_PATH + " TEXT, "
                        + COLUMN_MERGED_PATH + " TEXT, "
                        + COLUMN_UPLOAD_URL + " TEXT, "
                        + COLUMN_IMAGE_TYPE + " TEXT"
                        + ")";

        String
                SQL_DROP_TABLE =
                "DROP TABLE IF EXISTS " + TABLE_NAME;
    }
}
