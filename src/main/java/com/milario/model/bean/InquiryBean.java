/*
 * Carries a consultation request and its returned record: patient details, symptom text, attached
 * images and files as DoctorFileEntity lists, the delivery address, order-chain fields and
 * identity document data. Most values are strings. The flags described in the field comments are
 * ints, and birthday is a Long. toString prints every field, so its output includes the identity
 * number and other personal data.
 */
package com.milario.model.bean;

import com.milario.model.entity.DoctorFileEntity;

import java.io.Serializable;
import java.util.List;

public class InquiryBean implements Serializable {

    public String id;
    public String no;
    public String status;
    public String name;
    public String gender;
    public String diagnosisLanguage;
    /**
     * A boxed Long, so an absent birthday stays null instead of defaulting to 0.
     */
    public Long birthday;
    public String weight;
    public String age;
    public String maritalStatus;
    public String symptomDescription;
    public int usePeople;//	number	是		用药人(0本人/1他人)
    public String patientPackageId;//	number	是		就诊人Id
    /**
     * images and files are separate lists of the same entity type and are null when nothing was
     * set.
     */
    public List<DoctorFileEntity> images;
    public List<DoctorFileEntity> files;
    public String addressId;//	number	是		收件地址
    public String collectionDoctor;// 	string	否	是		代门诊取药预约医生（增加=of 减少=rm）
    public String businessNo;//	string	否		订单号（全链路订单编号：业务：No1-->No2-->No3-->No4）
    public String businessNotifyUrl;//	string	否		返回链接（必须为完整域名）
    public int isFullback;//	number	是		是否允许医院回拨(1=是 2=否)
    public int isSingularContinue;//	number	是		普通/单品继续开药(1=是 2=否)
    public int identityType;//	number	是		证件类型(1=身份证 2=军官证 3=医保卡 4=其他)
    public String identityNumber;//	string	是		证件编号

    /**
     * String fields are printed in quotes; numbers and lists are printed without them, following
     * each field's declared type.
     */
    @Override
    public String toString() {
        return "InquiryBean{" +
                "id='" + id + '\'' +
                ", no='" + no + '\'' +
                ", status='" + status + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", diagnosisLanguage='" + diagnosisLanguage + '\'' +
                ", birthday=" + birthday +
                ", weight='" + weight + '\'' +
                ", age='" + age + '\'' +
                ", maritalStatus='" + maritalStatus + '\'' +
                ", symptomDescription='" + symptomDescription + '\'' +
                ", usePeople=" + usePeople +
                ", patientPackageId='" + patientPackageId + '\'' +
                ", images=" + images +
                ", files=" + files +
                ", addressId='" + addressId + '\'' +
                ", collectionDoctor='" + collectionDoctor + '\'' +
                ", businessNo='" + businessNo + '\'' +
                ", businessNotifyUrl='" + businessNotifyUrl + '\'' +
                ", isFullback=" + isFullback +
                ", isSingularContinue=" + isSingularContinue +
                ", identityType=" + identityType +
                ", identityNumber='" + identityNumber + '\'' +
                '}';
    }
}
