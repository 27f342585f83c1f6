package com.norvavo.android.serializers.db;

import android.database.Cursor;

import com.norvavo.android.model.BaseModel;

import java.util.Iterator;

/**
 * Provides custom array-like access to data from the database
 * provided from query result in {@link android.database.Cursor}
 */
public class CursorCollection<T extends BaseModel> implements Iterable<T> {

  public final Cursor cursor;
  public final DatabaseSerializer serializer;

  public CursorCollection(Cursor cursor, BaseModel.Type type) {
    this.cursor = cursor;
    // The serializer is picked once from the type; an unlisted type gets the null serializer,
    // whose models are null.
    this.serializer = DatabaseSerializer.Factory.create(type);
  }

  /**
   * This method should be called to release system resources. It is necessary to invoke this method
   * once this instance has become useless. Otherwise the system will leak resources.
   */
  public final void close() {
    cursor.close();
  }

  @Override public final Iterator iterator() {
    return new CursorIterator();
  }

  /**
   * Implementation representing an Iterator for {@link CursorCollection}
   */
  public class CursorIterator implements Iterator<T> {

    public CursorIterator() {
      // Creating an iterator rewinds the shared cursor, so iterators on one collection are not
      // independent.
      cursor.moveToFirst();
    }

    @Override public final boolean hasNext() {
      return !cursor.isAfterLast();
    }

    /**
     * next does not check hasNext; the caller must check it first.
     */
    @Override public final T next() {
      T result = (T) CursorCollection.this.serializer.toModel(cursor);
      cursor.moveToNext();
      return result;
    }

    @Override public final void remove() {
      throw new UnsupportedOperationException("Can't remove from cursor");
    }
  }
}
