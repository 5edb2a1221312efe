/*
 * Stores the user and auth token as two separate files through FileUtils, caching each in memory
 * after the first save or read. Reads touch storage only while the cached value is null.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;

import com.obtenex.suspension_trainer.data.model.AuthToken;
import com.obtenex.suspension_trainer.data.model.User;
import com.obtenex.suspension_trainer.utils.FileUtils;

import javax.inject.Inject;

public class UserDataHelper implements IUserDataHelper {

    private static final String         USER_DATA_FILE_NAME    = "user_data_file";
    private static final String         AUTH_TOKEN_FILE_NAME   = "auth_token_file";

    private Context                     mContext;
    private User                        mUser                  = null;
    private AuthToken                   mToken;

    @Inject
    public UserDataHelper(Context ctx) {
        mContext = ctx;
    }

    @Override
    public void saveAuthToken(AuthToken authToken) {
        // The cache is set before the write, so later getAuthToken calls skip the file.
        mToken = authToken;
        FileUtils.saveData(mContext, AUTH_TOKEN_FILE_NAME, mToken);
    }

    @Override
    public AuthToken getAuthToken() {
        // Returns null when neither memory nor the file holds a token, and rereads the file on
        // each such call.
        if (mToken == null)
            mToken = FileUtils.getSavedData(mContext, AUTH_TOKEN_FILE_NAME, AuthToken.class);

        return mToken;
    }

    @Override
    public void saveUserData(User user){
        mUser = user;
        FileUtils.saveData(mContext, USER_DATA_FILE_NAME, mUser);
    }

    @Override
    public User getUserData() {
        if (mUser == null)
            mUser = FileUtils.getSavedData(mContext, USER_DATA_FILE_NAME, User.class);

        // Never returns null: with no stored user, a blank User is cached, but it is not written
        // until saveUserData is called.
        if (mUser == null) {
            mUser = new User();
        }

        return mUser;
    }
}
