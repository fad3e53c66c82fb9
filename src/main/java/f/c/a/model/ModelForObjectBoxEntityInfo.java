/*
 * Static ObjectBox entity metadata for ModelForObjectBox, with entity id 1 and a single long id
 * property stored as objectBoxId. The class name, property list, cursor factory and id getter are
 * static singletons, and the overridden getters return them unchanged. ObjectBox reads objects'
 * ids through ObjectIdGetter.
 */
package f.c.a.model;

import com.lanmefen.androidbaselibrary.model.ModelForObjectBox;
import com.lanmefen.androidbaselibrary.model.ModelForObjectBoxCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import com.lanmefen.androidbaselibrary.model.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ModelForObjectBoxEntityInfo implements EntityInfo<ModelForObjectBox> {

    public final static Class<ModelForObjectBox> entityClass = ModelForObjectBox.class;

    public final static CursorFactory<ModelForObjectBox> cursorFactory = new ModelForObjectBoxCursor.CursorFactory();

    public final static ObjectIdGetter idGetter = new ObjectIdGetter();

    /**
     * INSTANCE is declared before objectId so it is already set when the Property constructor
     * receives it; moving it below would hand that property a null entity.
     */
    public final static ModelForObjectBoxEntityInfo INSTANCE = new ModelForObjectBoxEntityInfo();

    /**
     * Ordinal 0 matches this property's index in allProperties, property id is 1, and the true
     * flag marks it as the entity's id.
     */
    public static final Property<ModelForObjectBox> objectId =
    new Property<>(INSTANCE, 0, 1, long.class, "objectBoxId", true, "objectBoxId");

    @SuppressWarnings("unchecked")
    public static final Property<ModelForObjectBox>[] allProperties = new Property[]{
    objectId
    };

    public static final class ObjectIdGetter implements IdGetter<ModelForObjectBox> {
        @Override
        public long getId(ModelForObjectBox object) {
            return object.objectBoxId;
        }
    }

    @Override
    public String o0() {
        return "ModelForObjectBox";
    }

    @Override
    public Class<ModelForObjectBox> getEntityClass() {
        return entityClass;
    }

    @Override
    public Property<ModelForObjectBox>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public CursorFactory<ModelForObjectBox> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<ModelForObjectBox> getIdGetter() {
        return idGetter;
    }
}
