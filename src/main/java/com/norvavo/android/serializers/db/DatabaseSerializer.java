package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.model.BaseModel;

/**
 * Converter between {@link android.content.ContentValues} and entity class
 * extending {@link com.norvavo.android.model.BaseModel}
 * @param <T> Any entity implementing {@link com.norvavo.android.model.BaseModel}
 */
public interface DatabaseSerializer<T extends BaseModel> {
  /**
   * Provides conversion between {@link com.norvavo.android.model.BaseModel}
   * and {@link android.content.ContentValues}
   * @param model Entity extending {@link com.norvavo.android.model.BaseModel}
   * @return Object containing transformed data from {@link com.norvavo.android.model.BaseModel}
   */
  ContentValues toContentValues(BaseModel model);

  /**
   * Provides conversion between {@link android.database.Cursor} and
   * {@link com.norvavo.android.model.BaseModel}
   * @param cursor Object containing DB request result
   * @return Object containing transformed data from {@link android.database.Cursor} to
   * {@link com.norvavo.android.model.BaseModel}
   */
  BaseModel toModel(Cursor cursor);

  class Factory {
    public static DatabaseSerializer create(BaseModel.Type type) {
      switch (type) {
        case BUG: {
          return new BugDatabaseSerializer();
        }
        case FEEDBACK: {
          return new FeedbackDatabaseSerializer();
        }
        case LOG: {
          return new LogDatabaseSerializer();
        }
        case SESSION: {
          return new SessionDatabaseSerializer();
        }
        case ATTACHMENT: {
          return new ImageAttachmentDatabaseSerializer();
        }
        case PACKET: {
          return new PacketDatabaseSerializer();
        }
        case CRASH: {
          return new CrashDatabaseSerializer();
        }
        case CONDITION: {
          return new ConditionDatabaseSerializer();
        }
        default:
          // Unhandled types fall back to a serializer that returns null from both methods instead
          // of throwing.
          return NULL_SERIALIZER;
      }
    }
  }

  /**
   * Shared no-op serializer; callers must be ready for null models and null ContentValues.
   */
  public static final DatabaseSerializer NULL_SERIALIZER = new DatabaseSerializer() {
    @Override public final ContentValues toContentValues(BaseModel model) {
      return null;
    }

    @Override public final BaseModel toModel(Cursor cursor) {
      return null;
    }
  };
}
