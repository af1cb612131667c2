/*
 * Declares an empty interface with no members in the user database package.
 */
package app.user.db;

public interface UserDaoMarker {
}
