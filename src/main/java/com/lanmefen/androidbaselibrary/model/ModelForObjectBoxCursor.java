/*
 * Creates ObjectBox cursors for ModelForObjectBox entities: the nested factory builds one from a
 * transaction, a native cursor handle and a store, and the constructor ties it to the shared
 * ModelForObjectBoxEntityInfo.INSTANCE metadata.
 */
package com.lanmefen.androidbaselibrary.model;

import f.c.a.model.ModelForObjectBoxEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/*
 * ObjectBox cursor for ModelForObjectBox entities, created through its CursorFactory.
 */
public final class ModelForObjectBoxCursor extends Cursor<ModelForObjectBox> {
   static {
      // Reading idGetter here makes ModelForObjectBoxEntityInfo initialize when this cursor class
      // is first loaded.
      ModelForObjectBoxEntityInfo.ObjectIdGetter idGetter = ModelForObjectBoxEntityInfo.idGetter;
   }

   public static final class CursorFactory implements g.b.d.a<ModelForObjectBox> {
      @Override
      public Cursor<ModelForObjectBox> a(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
         return new ModelForObjectBoxCursor(tx, cursorHandle, boxStoreForEntities);
      }
   }

   public ModelForObjectBoxCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, ModelForObjectBoxEntityInfo.INSTANCE, boxStore);
   }
}
