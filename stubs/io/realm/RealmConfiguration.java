// Stand-in for io.realm.RealmConfiguration (Realm Java 10.19) and its Builder: names the in-memory
// "file" (under the app's files folder, as Realm does) and its schema version and migration.
package io.realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String path;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean deleteRealmIfMigrationNeeded;
    private final List<Object> modules;

    RealmConfiguration(Builder builder) {
        this.path = new File(builder.directory, builder.fileName).getAbsolutePath();
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        this.modules = builder.modules;
    }

    public String getPath() {
        return path;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RealmConfiguration)) {
            return false;
        }
        RealmConfiguration other = (RealmConfiguration) o;
        return path.equals(other.path) && schemaVersion == other.schemaVersion
                && deleteRealmIfMigrationNeeded == other.deleteRealmIfMigrationNeeded
                && (migration == null ? other.migration == null : migration.equals(other.migration))
                && modules.equals(other.modules);
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + (int) schemaVersion;
    }

    public static class Builder {
        private final File directory;
        private String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private RealmMigration migration;
        private boolean deleteRealmIfMigrationNeeded;
        private final List<Object> modules = new ArrayList<>();

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        /** Writes run on any thread in the stand-in. */
        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        /** The modules name the model classes of the file; the in-memory store keeps any class it is given. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            if (baseModule != null) {
                modules.add(baseModule);
            }
            if (additionalModules != null) {
                modules.addAll(Arrays.asList(additionalModules));
            }
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
