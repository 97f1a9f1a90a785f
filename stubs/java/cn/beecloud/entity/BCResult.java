// Stand-in for BeeCloud's result base.
package cn.beecloud.entity;

public interface BCResult {
}
