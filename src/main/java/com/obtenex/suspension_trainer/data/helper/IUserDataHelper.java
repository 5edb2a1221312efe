/*
 * Stores and reads back the auth token and the user record; how they are kept is up to the
 * implementation.
 */
package com.obtenex.suspension_trainer.data.helper;

import com.obtenex.suspension_trainer.data.model.AuthToken;
import com.obtenex.suspension_trainer.data.model.User;

public interface IUserDataHelper {
    void saveAuthToken(AuthToken authToken);
    AuthToken getAuthToken();
    void saveUserData(User user);
    User getUserData();
}
