/*
 * Gson adapter whose getType names the class it is registered for.
 */
package f.c.a.typeadapter;

public interface GsonTypeAdapter {

    Class getType();
}
