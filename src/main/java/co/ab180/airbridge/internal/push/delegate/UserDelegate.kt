/*
 * Implements the InstallTracker user calls by passing each one unchanged to a UserDataManager
 * taken from DebrisComponent under the given qualifier name. Nullable alias, email, ID and phone
 * values reach the manager as given, with no checks here.
 */
package co.ab180.airbridge.internal.push.delegate

import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.internal.UserDataManager

class UserDelegate(qualifierName: String) : InstallTracker {
    private val lazyUser = DebrisComponent.inject(UserDataManager::class.java, named(qualifierName))
    /**
     * Every call below reads this property, which goes through lazyUser's getValue rather than a
     * stored reference.
     */
    private val user: UserDataManager by lazyUser

    override fun setUserAttribute(key: String, value: Any?) {
        user.setUserAttribute(key, value)
    }

    override fun clearUser() {
        user.clearUser()
    }

    override fun clearUserAlias() {
        user.clearUserAlias()
    }

    override fun clearUserAttributes() {
        user.clearUserAttributes()
    }

    override fun setUserAlias(key: String, value: String?) {
        user.setUserAlias(key, value)
    }

    override fun setUserEmail(email: String?) {
        user.setUserEmail(email)
    }

    override fun setUserID(id: String?) {
        user.setUserID(id)
    }

    override fun setUserPhone(phone: String?) {
        user.setUserPhone(phone)
    }

}
