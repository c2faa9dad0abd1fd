// Stand-in for kotlin.collections.AbstractCollection, whose toString lambda is UiResultHandler's last kind:
// an element that is the collection itself is written "(this Collection)".
package app.collections;

public abstract class SelfCollection extends java.util.AbstractCollection<Object> {
}
