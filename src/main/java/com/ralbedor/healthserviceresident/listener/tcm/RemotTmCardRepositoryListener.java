/*
 * One-method callback that receives a load result as a HandleResult.
 */
package com.ralbedor.healthserviceresident.listener.tcm;

import com.ralbedor.healthserviceresident.comm.HandleResult;

public interface RemotTmCardRepositoryListener {

    void remotTmCardLoaded(HandleResult result);
}
