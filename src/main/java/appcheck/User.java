/*
 * Immutable user identity keyed by a nullable uid, where null means signed out; equality and
 * hashing follow the uid alone.
 */
package appcheck;

public final class User {
    /**
     * Signed-out user; any User with a null uid equals it.
     */
    public static final User ANONYMOUS = new User(null);
    private final String uid;

    public User(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return this.uid;
    }

    public boolean isSignedIn() {
        return this.uid != null;
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = true;
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (User.class != object.getClass()) {
            return false;
        }
        User other = (User)object;
        String ownUid = this.uid;
        if (ownUid != null) {
            isEqual = ownUid.equals(other.uid);
        } else if (other.uid != null) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        String ownUid = this.uid;
        // A null uid hashes to 0, which agrees with equals treating two null uids as equal.
        int hash = ownUid != null ? ownUid.hashCode() : 0;
        return hash;
    }

    @Override
    public String toString() {
        return "User(uid:" + this.uid + ")";
    }
}
