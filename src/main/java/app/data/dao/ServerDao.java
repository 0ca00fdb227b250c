/*
 * Declares the server cache: a bulk insert, a clear, a stream of the whole table and a stream of
 * one randomly chosen server.
 */
package app.data.dao;

import app.data.model.Server;
import io.reactivex.Observable;

import java.util.List;

/**
 * Room DAO of the `servers` table; ServerDao_Impl implements it.
 */
public abstract class ServerDao {
  public abstract void insertAll(List<Server> servers);

  public abstract void deleteAll();

  public abstract Observable<List<Server>> getServers();

  public abstract Observable<Server> getRandomServer();
}
