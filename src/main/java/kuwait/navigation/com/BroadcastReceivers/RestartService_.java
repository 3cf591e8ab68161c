/*
 * Empty final subclass of RestartService that adds no behaviour.
 */
package kuwait.navigation.com.BroadcastReceivers;

public final class RestartService_
    extends RestartService
{

}
