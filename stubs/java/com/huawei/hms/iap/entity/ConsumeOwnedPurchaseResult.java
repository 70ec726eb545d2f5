// Stand-in for Huawei Mobile Services (no registry here serves it).
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
