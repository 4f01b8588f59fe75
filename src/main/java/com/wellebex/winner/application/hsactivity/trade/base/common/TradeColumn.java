package com.wellebex.winner.application.hsactivity.trade.base.common;

/**
 * Keys naming the input and display fields of trade pages. Each constant is its own key, so
 * near-duplicates such as end_date, enddate and endDate are not interchangeable.
 */
public enum TradeColumn {
    code, //股票代码
    name, //股票名称
    date, //日期
    yield, //收益
    amount, //数量
    prodta_no, //基金公司号
    allot_no, //基金分配号
    available_sale_amount, // 可卖数量
    available_buy_amount, // 可买数量
    available_funds, // 可用资金
    available_shares, // 可用股份
    price, //价格
    term, //期限
    seat, //席位号
    protocol, //转协议
    stockaccount,
    type,
    moneytype,
    rate,
    enableamount,
    entrustno,
    reason,
    oppno,
    flag,
    start_date, // 开始日期
    end_date, // 结束日期
    enable_balance, // 可用金额
    enable_row,
    rate_row,
    fundaccount,
    balance,
    limitunit, // 价格档位标识
    entrustunit,
    contract,    // 环保_交易合约
    bs,        // 环保_买卖方向
    oc,        // 环保_开平标志
    covered,    // 环保_是否备兑
    bank,        // 银行代码
    account,    // 银行账号
    prop,
    state,
    viewtab,
    tranfer,
    bankno,
    bankpas,
    begindate, // 债券交易_开始日期
    enddate, // 债券交易_到期日期
    treport, // 债券交易_待报确认
    maxcanlable, // 债券交易_押券最多可申数量
    maxcanamount, // 债券交易_购回最多可卖数量
    onebutton,
    twobutton,
    threebutton,
    fourbutton,
    unit,
    protocol_content,
    fundpassword, // 融资合同密码
    econtract_flag, // 电子合同状态 0原始1已签订
    econtract_content, // 电子合同内容
    buytime, // 期权认购委托_买入时间
    tip, // 提示信息
    prodrisk_level, // 产品风险等级
    intoAmount, // 转入份额
    expressAddress, // 邮寄地址
    receiver, // 收件人
    deliveryAddress, // 送货地址
    zitiType, // 自提方式
    expressType, // 快递公司
    addPrice, // 行权保证金
    earnestMoney, // 保证金
    varietyType,           //品种类别
    dealType,               //过户方向
    endDate,             //到期日期
    entrustRate,             //预约利率
    issuePrice,             //发行金额
    issuenum,             //发行期数
    changeDirection,             //变动方向
    transSource, //银期通 划转类别
    holdCarbonType, //持仓碳类别
    tradepassword, //交易密码
    enableTurnAmount, //可划转金额
    turnOutReason, //转出原因
    reasonRow, //银期通的转出原因列表
    changePwdType,//修改密码的类型
    oldPWd,//原密码
    newPwd,//新密码
    againNewPwd,//再次输入新密码
    email,//邮箱
    IdKind,//证件种类
    IdNo, //证件号
    IDAddress,//证件地址
    phoneCode, //电话区号
    mobilePhone, //手机
    /**
     * Last constant. Adding new ones after it keeps the ordinal of every existing constant
     * unchanged.
     */
    contactAddress //联系地址
}
