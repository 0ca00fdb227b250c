/*
 * An empty interface in this package that declares no methods.
 */
package app.network;

public interface NetworkListener
{
}
