package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;

/**
 * Discovery listing of other workout apps; the app only passes it through.
 */
public class Discovery implements Serializable {
}
