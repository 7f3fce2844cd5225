package unnamed;

/** Which about information is shown: regular, subscription or WeChat. */
public enum InfoType {
    Regular,
    Subscription,
    Wechat
}
