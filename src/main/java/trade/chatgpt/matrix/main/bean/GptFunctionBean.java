/*
 * Plain data holder describing chat robots: one almightyRobot and a list of other robots, each
 * with its own list of default chat messages. Every field is public and also has a getter and
 * setter. Nothing is validated, copied or defaulted, so objects and lists that are never set stay
 * null. Unlike AudioNoteMin, no field carries a @SerializedName annotation.
 */
package trade.chatgpt.matrix.main.bean;

import java.util.List;

public class GptFunctionBean {

    public AlmightyRobotBean almightyRobot;

    /**
     * The setter stores the caller's list itself, so later changes to that list are seen here.
     */
    public List<OtherRobotListBean> otherRobotList;

    public AlmightyRobotBean getAlmightyRobot() {
        return almightyRobot;
    }

    public List<OtherRobotListBean> getOtherRobotList() {
        return otherRobotList;
    }

    public void setAlmightyRobot(AlmightyRobotBean almightyRobot) {
        this.almightyRobot = almightyRobot;
    }

    public void setOtherRobotList(List<OtherRobotListBean> otherRobotList) {
        this.otherRobotList = otherRobotList;
    }

    /**
     * Has title, roomId, introduction and default messages, but none of the cover, avatar or hight
     * fields that OtherRobotListBean has.
     */
    public static class AlmightyRobotBean {
        public String title;
        public String roomId;
        public String introduction;

        /**
         * Elements are this class's own nested DefChatMsgBean, a separate type from
         * OtherRobotListBean.DefChatMsgBean despite identical fields, so a list of one cannot be
         * assigned to the other without copying.
         */
        public List<DefChatMsgBean> defChatMsg;

        public String getTitle() {
            return title;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getIntroduction() {
            return introduction;
        }

        public List<DefChatMsgBean> getDefChatMsg() {
            return defChatMsg;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setDefChatMsg(List<DefChatMsgBean> defChatMsg) {
            this.defChatMsg = defChatMsg;
        }

        /**
         * isSend is an int and isDefault a String here, while AudioNote stores isSend as int and
         * isDefault as boolean, so moving a message into a note needs a conversion of isDefault.
         */
        public static class DefChatMsgBean {
            public String content;
            public int isSend;
            public String isDefault;

            public String getContent() {
                return content;
            }

            public int getIsSend() {
                return isSend;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setIsSend(int isSend) {
                this.isSend = isSend;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }
        }
    }

    /**
     * Entry of otherRobotList; adds a cover, a robot avatar URL and an int hight to the fields of
     * AlmightyRobotBean.
     */
    public static class OtherRobotListBean {
        public String cover;
        public String roomId;
        public String title;
        public String robotAvatarUrl;
        public String introduction;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        public int hight;

        public List<DefChatMsgBean> defChatMsg;

        public String getCover() {
            return cover;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getTitle() {
            return title;
        }

        public String getRobotAvatarUrl() {
            return robotAvatarUrl;
        }

        public String getIntroduction() {
            return introduction;
        }

        public List<DefChatMsgBean> getDefChatMsg() {
            return defChatMsg;
        }

        public int getHight() {
            return hight;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setRobotAvatarUrl(String robotAvatarUrl) {
            this.robotAvatarUrl = robotAvatarUrl;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setDefChatMsg(List<DefChatMsgBean> defChatMsg) {
            this.defChatMsg = defChatMsg;
        }

        public void setHight(int hight) {
            this.hight = hight;
        }

        /**
         * Same three fields and accessors as AlmightyRobotBean.DefChatMsgBean, declared again as a
         * distinct type.
         */
        public static class DefChatMsgBean {
            public String content;
            public int isSend;
            public String isDefault;

            public String getContent() {
                return content;
            }

            public int getIsSend() {
                return isSend;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setIsSend(int isSend) {
                this.isSend = isSend;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }
        }
    }
}
