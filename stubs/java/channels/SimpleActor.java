// Stand-in for DataStore's SimpleActor (androidx.datastore internal): the actor's message channel.
package channels;

public class SimpleActor {
    public Object callback = new ChannelImpl();
}
