/*
 * Pull-to-refresh states published through BaseViewModel.refreshStatus.
 */
package com.dalsatec.patient.base

//初始状态、刷新完毕、刷新出错
enum class RefreshStatus {
    Initialization,
    Finished,
    Failed
}
